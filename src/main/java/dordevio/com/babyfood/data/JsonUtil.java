/*
 * Wraps one shared Gson instance, created in the static initializer before fromJson can run.
 */
package dordevio.com.babyfood.data;

import com.google.gson.Gson;

public class JsonUtil {
    private static Gson gson = null;

    /**
     * Returns null only in the branch where gson is unset.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (gson != null) {
            return gson.fromJson(json, classOfT);
        }

        return null;
    }
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }
}
