/*
 * Holds one food entry whose step text and image addresses arrive as single asterisk-separated
 * strings. Calling parseData after both strings are set splits them into paired Detail objects,
 * which getDetails then returns.
 */
package dordevio.com.babyfood.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Food {
    private int bid;//宝贝id
    private String img;//步骤对应的图片地址，以*分隔
    private int category;//种类
    private String title;
    //step:防鹅肝吐血干贝咕噜肉。原料，猪里脊肉 150g*酱油 1 汤匙*番茄酱 2 汤匙*水 5 汤匙*色拉油 少许*白醋 2 汤匙*白糖 1 汤匙*干贝 适量,步骤1：这个是猪…步骤2：然后干贝…步骤3：炒好，开吃！各种食材不够可…,步骤4：无语….
    private String step;


    /**
     * Stays null until parseData runs with both step and img set. Each such call replaces it with
     * a new list.
     */
    private List<Detail> details;

    public int getBid() {
        return bid;
    }

    public int getCategory() {
        return category;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public String getImg() {
        return img;
    }

    public String getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }


    public void parseData() {
        // If either string is null, details is left as it was.
        if (step != null && img != null) {
            String regex = "\\*";
            // String.split drops trailing empty pieces, so a trailing asterisk adds no extra
            // entry.
            String strs1[] = step.split(regex);
            String strs2[] = img.split(regex);

            // Pairs only up to the shorter array, so unmatched steps or images are dropped: three
            // step pieces and two image addresses give two details.
            int size = Math.min(strs1.length, strs2.length);

            details = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Removes every "步骤N：" prefix (with a fullwidth colon). Step "步骤1：洗菜*步骤2：蒸熟" with
                // img "a.jpg*b.jpg" gives (洗菜, a.jpg) then (蒸熟, b.jpg).
                Detail detail = new Detail(strs1[i].replaceAll("步骤\\d+：", ""), strs2[i]);
                details.add(detail);
            }
        }
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One step's text paired with its image address. RecomFood reuses this type for its own step
     * list.
     */
    public static class Detail implements Serializable {
        public Detail(String step, String imgUrl) {
            this.step = step;
            this.imgUrl = imgUrl;
        }

        private String step;//单个步骤的内容
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getStep() {
            return step;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }
}
