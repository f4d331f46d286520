/*
 * Reads a single value from the bundled market.properties asset file.
 */
package dordevio.com.babyfood.config;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {

    public static String loadMarketProperty(Context context,String keyName){
        Properties properties = new Properties();
        // The file is read again on every call, and the stream is closed by try-with-resources.
        try (InputStream in =context.getAssets().open("market.properties")) {
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("key============="+keyName);
        // Returns null when the key is absent or when the file could not be opened or parsed,
        // because properties is then left empty.
        return (String)properties.get(keyName);
    }
}
