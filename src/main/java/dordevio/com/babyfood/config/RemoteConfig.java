/*
 * Downloads a key/value list from a remote server on a background thread and copies chosen values
 * into public static fields that the rest of the app reads. fetchAppFuncList sends the GET,
 * readStream turns the body into a string, and parseAppFuncList turns that into AppFuncItem
 * objects. Each item whose key equals packageName plus a known suffix is stored in the matching
 * field. Some values are JSON in their own right and go on to parseFunctionList, parsePushList,
 * applyFunctionConfig, applyOpenFlag or applyWebConfig. All state is static and is written from
 * the worker thread, so fields keep their defaults or null until a fetch finishes. functionId
 * picks which entry those nested JSON helpers read.
 */
package dordevio.com.babyfood.config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Used both as the app_id query value and as the prefix of every config key compared in
     * fetchAppFuncList.
     */
    public static String packageName = "com.dordevio.babyfood";

    public static String updateUrl;
    public static String adWebUrl;
    public static String tuiUrl;
    public static int totalCount;
    public static int maxItems = 50;
    public static String tipsText;
    public static String taobaoUrl;
    public static int itemCount;
    public static String downloadUrl;
    /**
     * parseFunctionList only appends to this list, so each successful fetch with a PUSHHUAWEI key
     * adds its entries again.
     */
    public static ArrayList<FunctionItem> functionItems = new ArrayList<>();
    /**
     * Grows the same way on each fetch with a PUSHAPP key.
     */
    public static ArrayList<PushItem> pushItems = new ArrayList<>();
    public static ArrayList<AppFuncItem> appFuncItems = new ArrayList<>();

    public static String adUrl;
    /**
     * Keeps the default of "78" unless a PAY key arrives; payValueBackup is set to the same value
     * at that point.
     */
    public static String payValue = "78";
    public static String contactUrl;
    public static String pushMeizuUrl;
    public static String pushAppUrl;
    public static String commentUrl;
    public static String addValue;
    public static String webAdUrl;
    public static String buyUrl;
    public static String webUrl;
    public static String launchUrl;
    public static String isPayFlag;
    public static String pingUrl;
    public static int openCode;
    public static String appEvalUrl;
    public static String payValueBackup = "78";

    public static int versionCode;
    public static String appScoreUrl;
    public static int openType;
    public static int webOpen;

    /**
     * Default share link, replaced when applyWebConfig reads a url.
     */
    public static String shareUrl = "http://v.douyin.com/JM93we/";
    public static String openValue;

    /**
     * Held as a string. applyFunctionConfig compares it to entry ids, while applyOpenFlag and
     * applyWebConfig parse it as an array index. With "7", the first matches the entry whose id is
     * 7, and the other two read the eighth element of data.
     */
    public static String functionId = "7";
    public static String targetPackage;
    public static String message1;
    public static String message2;
    public static String message3;
    public static String message4;
    public static String message5;
    public static String detailUrl;

    public static int retryCount;
    public static int timeoutMs;
    public static int reservedValue;

    /**
     * Reads the whole stream into memory in 1024-byte chunks, closes both streams and decodes the
     * bytes with the platform default charset. Any exception returns null.
     */
    public static String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 only at end of stream; each pass copies just the len bytes actually
            // read.
            while ((len = is.read(buffer)) != -1) {
                bo.write(buffer, 0, len);
            }
            bo.close();
            is.close();
            return new String(bo.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Expects an object whose data array holds objects with id, app_func_key, app_func_val and
     * app_id. A null or empty input, or a JSONException, gives back an empty or partly filled
     * list, never null.
     */
    public static ArrayList<AppFuncItem> parseAppFuncList(String jsonString) {
        final ArrayList<AppFuncItem> appFuncItemList = new ArrayList<>();
        if (jsonString == null || jsonString.isEmpty()) {
            return appFuncItemList;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray arrays = jsonObject.getJSONArray("data");
            if (arrays != null) {
                // If entry i is missing a key, getString or getInt throws. The catch below then
                // returns the entries before i that were already added.
                for (int i = 0; i < arrays.length(); i++) {
                    AppFuncItem appFuncItem = new AppFuncItem();
                    JSONObject js1 = (JSONObject) arrays.opt(i);
                    String key = js1.getString("app_func_key");
                    System.out.println("app_func_key===========" + key);
                    int id = js1.getInt("id");
                    String val = js1.getString("app_func_val");
                    int appId = js1.getInt("app_id");
                    appFuncItem.setKey(key);
                    appFuncItem.setId(id);
                    appFuncItem.setValue(val);
                    appFuncItem.setAppId(appId);
                    appFuncItemList.add(appFuncItem);
                }
                return appFuncItemList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appFuncItemList;
    }
    /*https协议访问服务器*/
    public static void fetchAppFuncList() {
        // Each call starts a new thread and returns at once. Callers must not expect the static
        // fields to be filled when this method returns.
        new Thread() {
            public void run() {
                try {
                    String address = "https://config.example:18889/api/app/func/list?app_id=" + packageName;
                    URL url = new URL(address);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Both connecting and reading give up after 5000 ms, and the catch below
                    // swallows the timeout.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setUseCaches(true);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.addRequestProperty("Connection", "Keep-Alive");
                    conn.connect();
                    // Only HTTP 200 is parsed; any other status prints a failure and leaves every
                    // field as it was.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        String msg = readStream(is);
                        System.out.println("请求成功");
                        // Replaces appFuncItems with a new list. If readStream returned null,
                        // parseAppFuncList gives an empty list and no field below changes.
                        appFuncItems = parseAppFuncList(msg);
                        // each entry's key is the package name plus a feature suffix
                        for (int i = 0; i < appFuncItems.size(); i++) {
                            // Keys are compared with equals, so suffixes that share a start do not
                            // collide: the key com.dordevio.babyfoodADD sets only addValue, not
                            // adUrl. A key equal to packageName alone sets appScoreUrl. If a key
                            // appears twice, the later value wins.
                            if (appFuncItems.get(i).getKey().equals(packageName)) {
                                // getKey must not be null, since equals is called on it;
                                // parseAppFuncList always sets it from getString.
                                appScoreUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "UP")) {
                                updateUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "ADWEB")) {
                                adWebUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "TUI")) {
                                tuiUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "TIPS")) {
                                tipsText = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "TB")) {
                                taobaoUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "DL")) {
                                downloadUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "AD")) {
                                adUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "ADD")) {
                                addValue = appFuncItems.get(i).getValue();
                                if (addValue != null) {
                                    // applyOpenFlag writes openValue, and so does
                                    // applyFunctionConfig for the PING key. Whichever of ADD and
                                    // PING comes later in the list decides the final openValue.
                                    applyOpenFlag(addValue);
                                }
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "PAY")) {
                                payValue = appFuncItems.get(i).getValue();
                                // A value of "99" for the PAY key sets both payValue and
                                // payValueBackup to "99".
                                payValueBackup = payValue;
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "PUSHHUAWEI")) {
                                // The PUSHHUAWEI value is stored in pushMeizuUrl and decoded as a
                                // function list.
                                pushMeizuUrl = appFuncItems.get(i).getValue();
                                if (pushMeizuUrl != null) {
                                    parseFunctionList(pushMeizuUrl);
                                }
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "PUSHAPP")) {
                                pushAppUrl = appFuncItems.get(i).getValue();
                                if (pushAppUrl != null) {
                                    parsePushList(pushAppUrl);
                                }
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "CONTACT")) {
                                contactUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "AE")) {
                                appEvalUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "BUY")) {
                                buyUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "COMMENT")) {
                                commentUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "WEB")) {
                                webUrl = appFuncItems.get(i).getValue();
                                if (webUrl != null) {
                                    applyWebConfig(webUrl);
                                }
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "WEBAD")) {
                                webAdUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "LAUNCH")) {
                                launchUrl = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "ISPAY")) {
                                isPayFlag = appFuncItems.get(i).getValue();
                            }
                            if (appFuncItems.get(i).getKey().equals(packageName + "PING")) {
                                pingUrl = appFuncItems.get(i).getValue();
                                System.out.println("share PING==" + pingUrl);
                                // Unlike the branches above this one, it has no null check here;
                                // applyFunctionConfig returns early on null itself.
                                applyFunctionConfig(pingUrl);
                            }
                        }
                        if (launchUrl == null) {
                            System.out.println("------------>1");
                        } else {
                            System.out.println("------------>2");
                        }
                        System.out.println("share gotoAppScore==" + appScoreUrl);
                        System.out.println("share UPDATE==" + updateUrl);
                        System.out.println("share ADWEB==" + adWebUrl);
                        System.out.println("share CONTACT==" + contactUrl);
                        System.out.println("share TUI==" + tuiUrl);
                        System.out.println("share TIPS==" + tipsText);
                        System.out.println("share TAOBAOURL==" + taobaoUrl);
                        System.out.println("share DOWNLOADURL==" + downloadUrl);
                        System.out.println("share PAY==" + payValue);
                        System.out.println("share PUSHMEIZU==" + pushMeizuUrl);
                        System.out.println("share PUSHAPP==" + pushAppUrl);
                        System.out.println("share COMMENT==" + commentUrl);
                        System.out.println("share ADD==" + addValue);
                        System.out.println("share LAUNCH==" + launchUrl);
                        System.out.println("share ISPAY==" + isPayFlag);

                    } else {
                        System.out.println("请求失败");
                    }
                    // Reached after both the success and failure branches. It is skipped if an
                    // exception is thrown earlier in the try block.
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Expects an object with an integer number and a data array. totalCount is set before the
     * array is read, so it changes even if the array then fails to parse. Entries are appended,
     * and a failure partway through keeps those already added.
     */
    public static void parseFunctionList(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalCount = jsonObject.getInt("number");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            System.out.println("jsonArray==========" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                FunctionItem functionItem = new FunctionItem();
                JSONObject js1 = (JSONObject) jsonArray.opt(i);
                System.out.print("js2=======" + js1.toString());

                // The cast requires a JSON string for name, title, ok, cancle and pakegename. url
                // and weburl use getString, which also accepts other value types and turns them
                // into text.
                String name = (String) js1.get("name");
                int function = js1.getInt("function");
                String title = (String) js1.get("title");
                String ok = (String) js1.get("ok");
                String cancel = (String) js1.get("cancle");
                String PKGname = (String) js1.get("pakegename");
                int market = js1.getInt("market");
                String url = js1.getString("url");
                int key = js1.getInt("key");
                int webtype = js1.getInt("webtype");
                String weburl = js1.getString("weburl");

                functionItem.setName(name);
                functionItem.setFunction(function);
                functionItem.setTitle(title);
                functionItem.setOk(ok);
                functionItem.setCancel(cancel);
                functionItem.setPackageName(PKGname);
                functionItem.setMarket(market);
                functionItem.setUrl(url);
                functionItem.setKey(key);
                functionItem.setWebType(webtype);
                functionItem.setWebUrl(weburl);
                functionItems.add(functionItem);

            }
            System.out.println("Plist==========" + functionItems.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object with a push array and appends one PushItem per entry. A JSONException
     * stops the loop but keeps the items added before it.
     */
    public static void parsePushList(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("push");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject js1 = (JSONObject) jsonArray.opt(i);
                PushItem pushItem = new PushItem();
                pushItem.setKey(js1.getInt("key"));
                // As in parseFunctionList, name, pakegename and url must be JSON strings for the
                // casts, while weburl goes through getString.
                pushItem.setName((String) js1.get("name"));
                pushItem.setPackageName((String) js1.get("pakegename"));
                pushItem.setMarket(js1.getInt("market"));
                pushItem.setUrl((String) js1.get("url"));
                pushItem.setWebUrl(js1.getString("weburl"));
                pushItem.setOpen(js1.getInt("open"));
                pushItems.add(pushItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // picks the entry whose id equals functionId
    public static void applyFunctionConfig(String pingJson) {
        // A null value means no PING key arrived; returning here leaves the previous values
        // untouched.
        if (pingJson == null) return;

        try {
            JSONObject jsonObject = new JSONObject(pingJson);
            JSONArray data = jsonObject.getJSONArray("data");
            JSONObject subObject;
            int id = 0 ;
            for (int i = 0; i < data.length(); i++) {
                subObject = data.getJSONObject(i);
                id = subObject.getInt("id");
                // The int id becomes a string for the comparison: an entry with id 7 matches
                // functionId "7". With no match, every field stays as it was.
                if (functionId.equals("" + id)) {
                    openValue = subObject.getString("open");
                    targetPackage = subObject.getString("pakegename");
                    message1 = subObject.getString("msg1");
                    message2 = subObject.getString("msg2");
                    message3 = subObject.getString("msg3");
                    message4 = subObject.getString("msg4");
                    message5 = subObject.getString("msg5");
                    detailUrl = subObject.getString("url");
                    // open must be a decimal integer string such as "1". Otherwise
                    // Integer.parseInt throws NumberFormatException, which is not a JSONException
                    // and so leaves this method, with openValue and the message fields already
                    // updated.
                    openCode = Integer.parseInt(openValue);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // uses functionId as an index into the data array
    public static void applyOpenFlag(String addJson) {
        JSONObject jsonObject;
        JSONArray data;
        try {
            jsonObject = new JSONObject(addJson);
            data = jsonObject.getJSONArray("data");
            // With functionId "7" this reads data[7], so the array needs at least eight entries. A
            // shorter array throws JSONException, which is caught, and openValue keeps its old
            // value.
            openValue = data.getJSONObject(Integer.parseInt(functionId)).getString("open");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the top-level open into openType, then reads open and url from the entry at index
     * functionId. openType is set before the index lookup, so it changes even when the lookup
     * fails and webOpen and shareUrl stay as they were.
     */
    private static void applyWebConfig(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            openType = jsonObject.getInt("open");
            System.out.println("share OPENTYPE==" + openType);
            JSONArray data = jsonObject.getJSONArray("data");
            JSONObject subObject = data.getJSONObject(Integer.parseInt(functionId));
            webOpen = subObject.getInt("open");
            // Replaces the default shareUrl only when the chosen entry has a url.
            shareUrl = subObject.getString("url");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
