/*
 * Holds one recommended food entry with cover image, description and recommendation text,
 * alongside asterisk-separated step and step-image strings. Callers set the fields, call
 * parseData, and then read getDetails and getRecommend. parseData splits the two strings into
 * paired Food.Detail objects in the same way Food does, and it also rewrites the recommendation
 * text.
 */
package dordevio.com.babyfood.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecomFood implements Serializable{
    private int rid;//宝贝id
    private String img;//封面
    private int category;//种类
    private String title;//标题
    private String step;//步骤内容
    private String step_img;//步骤对应的图片地址
    private String description;//描述信息
    private String recommend;//推荐和不推荐的食物

    /**
     * Null until parseData runs with step and step_img both set.
     */
    private List<Food.Detail> details;

    public int getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public List<Food.Detail> getDetails() {
        return details;
    }

    public String getImg() {
        return img;
    }

    public String getRecommend() {
        return recommend;
    }

    public int getRid() {
        return rid;
    }

    public String getStep() {
        return step;
    }

    public String getStep_img() {
        return step_img;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Each call builds a fresh details list, but it edits recommend in place.
     */
    public void parseData() {
        if (step != null && step_img != null) {
            String regex = "\\*";
            String strs1[] = step.split(regex);
            String strs2[] = step_img.split(regex);

            // The shorter array sets the count. Step text "步骤1：煮粥*步骤2：放凉" with a single image
            // address yields one detail: 煮粥 with that address.
            int size = Math.min(strs1.length, strs2.length);

            details = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                Food.Detail detail = new Food.Detail(strs1[i].replaceAll("步骤\\d+：", ""), strs2[i]);
                details.add(detail);
            }
        }

        // Turns each asterisk into a space, so "苹果*香蕉" becomes "苹果 香蕉". This overwrites the stored
        // field, so a repeat call finds nothing left to change.
        if (recommend != null) {
            recommend = recommend.replaceAll("\\*", " ");
        }
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setStep_img(String step_img) {
        this.step_img = step_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
