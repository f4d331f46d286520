/*
 * Holds the app's recipe data in one shared instance, read from two JSON assets. loadFoods builds
 * 17 age menus and fills the food list from baby_recipes.json. loadRecomFoods fills the
 * recommended list from baby_recipes_hot.json and splits it by categories 1 to 5. Each query walks
 * a list that only its load method assigns, so the matching load must run first. Before that, the
 * for-each over a null list throws NullPointerException.
 */
package dordevio.com.babyfood.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import dordevio.com.babyfood.MyApplication;
import dordevio.com.babyfood.entity.Food;
import dordevio.com.babyfood.entity.FoodRecord;
import dordevio.com.babyfood.entity.Menu;
import dordevio.com.babyfood.entity.RecomFood;
import dordevio.com.babyfood.entity.RecomFoodRecord;

public class FoodRepository {
    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization runs that only once.
     */
    private static final class InstanceHolder {
        private static FoodRepository INSTANCE = new FoodRepository();
    }

    private List<Food> foods;
    private List<Menu> menus;
    private List<RecomFood> recomFoods;

    private List<RecomFood> recomFoodsCat1;
    private List<RecomFood> recomFoodsCat2;
    private List<RecomFood> recomFoodsCat3;
    private List<RecomFood> recomFoodsCat4;
    private List<RecomFood> recomFoodsCat5;

    /**
     * Every list stays null until loadFoods or loadRecomFoods assigns it.
     */
    private FoodRepository() {

    }

    public static FoodRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Linear filter that returns a fresh list each call. For example, category 3 yields every food
     * whose getCategory() is 3, or an empty list if none match.
     */
    public List<Food> getFoodsByCategory(int category) {
        List<Food> foodsCategory = new ArrayList<>();
        for (Food food : foods) {
            if (food.getCategory() == category) {
                foodsCategory.add(food);
            }
        }

        return foodsCategory;
    }

    /**
     * Case-sensitive substring match over every food, ignoring category. An empty keyword matches
     * every title, and a null keyword throws.
     */
    public List<Food> searchFoods(String keyword) {
        List<Food> foodsResult = new ArrayList<>();
        for (Food food : foods) {
            if (food.getTitle().contains(keyword)) {
                foodsResult.add(food);
            }
        }

        return foodsResult;
    }

    /**
     * Same filter over recomFoods. loadRecomFoods uses it to fill the five per-category caches.
     */
    public List<RecomFood> getRecomFoodsByCategory(int category) {
        List<RecomFood> recomFoodsCategory = new ArrayList<>();
        for (RecomFood food : recomFoods) {
            if (food.getCategory() == category) {
                recomFoodsCategory.add(food);
            }
        }

        return recomFoodsCategory;
    }

    /**
     * 17 labels, and a menu with category c uses ageLabels[c - 1].
     */
    private String[] ageLabels = {"4个月", "5个月", "6个月", "7个月", "8个月", "9个月", "10个月", "11个月", "12个月", "1岁3个月", "1岁6个月", "2岁", "2岁6个月", "3岁", "4岁", "5岁", "6岁"};
    public void loadFoods() {
        // Reset before reading, so a failed asset read leaves empty lists instead of null.
        foods = new ArrayList<>();
        menus = new ArrayList<>();
        // Builds categories 1 to 17. For example, i = 1 gives Menu(1, ageLabels[0]) and i = 17
        // gives Menu(17, ageLabels[16]).
        for (int i = 1; i < 18; i++) {
            menus.add(new Menu(i, ageLabels[i - 1]));
        }
        try (InputStream inputStream = MyApplication.getInstance().getAssets().open("baby_recipes.json")) {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer readBuffer = new StringBuffer();
            String content;
            // Lines are joined without separators, which JSON allows because newlines outside
            // strings are only whitespace.
            while ((content = br.readLine()) != null) {
                readBuffer.append(content);
            }
            FoodRecord foodRecord = JsonUtil.fromJson(readBuffer.toString(), FoodRecord.class);
            foods = foodRecord.getRECORDS();
            // Each parsed item needs parseData before the lists are handed out.
            for (Food food : foods) {
                food.parseData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns "" when menus are not loaded or no menu has that category.
     */
    public String getMenuContent(int category) {
        if (menus != null && menus.size() != 0) {
            for (Menu menu : menus) {
                if (menu.getCategory() == category) {
                    return menu.getContent();
                }
            }
        }
        return "";
    }

    public void loadRecomFoods() {
        recomFoods = new ArrayList<>();
        try (InputStream inputStream = MyApplication.getInstance().getAssets().open("baby_recipes_hot.json")) {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer readBuffer = new StringBuffer();
            String content;
            while ((content = br.readLine()) != null) {
                readBuffer.append(content);
            }
            RecomFoodRecord foodRecord = JsonUtil.fromJson(readBuffer.toString(), RecomFoodRecord.class);
            recomFoods = foodRecord.getRECORDS();
            for (RecomFood food : recomFoods) {
                food.parseData();
            }
            // Cached once per load, so getRecomFoodList returns without filtering again.
            recomFoodsCat1 = getRecomFoodsByCategory(1);
            recomFoodsCat2 = getRecomFoodsByCategory(2);
            recomFoodsCat3 = getRecomFoodsByCategory(3);
            recomFoodsCat4 = getRecomFoodsByCategory(4);
            recomFoodsCat5 = getRecomFoodsByCategory(5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<Menu> getMenus() {
        return menus;
    }

    /**
     * Any category outside 1 to 5 falls back to category 1. Each result is null until
     * loadRecomFoods has got past parsing.
     */
    public List<RecomFood> getRecomFoodList(int category) {
        switch (category) {
            case 1:
                return recomFoodsCat1;
            case 2:
                return recomFoodsCat2;
            case 3:
                return recomFoodsCat3;
            case 4:
                return recomFoodsCat4;
            case 5:
                return recomFoodsCat5;
            default:
                return recomFoodsCat1;
        }
    }
    /**
     * Uses the same numbering and fallback as getRecomFoodList, so an unknown category gets
     * category 1's title.
     */
    public String getCategoryTitle(int category) {
        switch (category) {
            case 1:
                return "宝宝便秘食谱大全";
            case 2:
                return "宝宝发烧食谱大全";
            case 3:
                return "宝宝咳嗽食谱大全";
            case 4:
                return "宝宝长牙食谱大全";
            case 5:
                return "宝宝腹泻食谱大全";
            default:
                return "宝宝便秘食谱大全";
        }
    }
}
