/*
 * Holds one entry from the remote function list JSON that parseFunctionList decodes. Each field is
 * filled from the JSON key of similar spelling. The class has only setters, so nothing in it can
 * read the stored values back.
 */
package dordevio.com.babyfood.config;

public class FunctionItem {
    private String name;
    private int function;
    private String title;
    private String ok;
    private String cancel;
    private String packageName;
    /**
     * Set from the JSON integer market; the shown code gives it no meaning.
     */
    private int market;
    private String url;
    private int key;
    /**
     * Set from the JSON integer webtype.
     */
    private int webType;
    private String webUrl;


    public void setKey(int key) {
        this.key = key;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
