/* Stand-in for the channel SDK's order; setCutsomInfo is the SDK's own spelling. */
package cn.mibetia.supersdk.open;

public class PayInfo {
    private float price;
    private String serverId;
    private String productName;
    private int productNumber;
    private String customInfo;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setCutsomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    @Override
    public String toString() {
        return "PayInfo{price=" + price + ", serverId=" + serverId + ", productName=" + productName
                + ", productNumber=" + productNumber + ", customInfo=" + customInfo + "}";
    }
}
