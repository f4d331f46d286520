/*
 * Holds one entry from the remote push list that parsePushList decodes from JSON.
 */
package dordevio.com.babyfood.config;

public class PushItem {
    private String name;
    private String packageName;
    private int market;
    private String url;
    /**
     * Public, unlike most fields here, so webUrl can be read directly without a getter.
     */
    public String webUrl;
    private int key;
    /**
     * Public like webUrl; set from the JSON integer open.
     */
    public int open;

    public void setKey(int key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
