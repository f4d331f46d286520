/*
 * Holds one key/value entry from the remote function list, with its numeric id and app id.
 * RemoteConfig reads only the key and value.
 */
package dordevio.com.babyfood.config;

public class AppFuncItem {
    private int id;
    private String key;
    private String value;
    private int appId;

    public String getKey() {
        return key;
    }

    public void setId(int id) {  this.id = id;  }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setAppId(int appId) {  this.appId = appId;  }

    public void setValue(String value) { this.value = value;  }
}
