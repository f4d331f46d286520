/*
 * Checks the data rules under the recipe screens without driving any screen: Food and RecomFood
 * parse their '*'-separated step, picture and recommend strings, and the FoodRepository singleton
 * filters by age category, searches titles and falls back on unknown types. Each repository test
 * calls a load method first, because the lookups read lists that the load fills.
 */
package dordevio.com.babyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dordevio.com.babyfood.data.FoodRepository;
import dordevio.com.babyfood.entity.Food;
import dordevio.com.babyfood.entity.RecomFood;

/** The rules the recipe pages rest on: parsing the records, filtering, searching, fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Reduces foods to their titles so whole ordered lists can be compared.
     */
    private static List<String> titles(List<Food> foods) {
        List<String> titles = new ArrayList<>();
        for (Food food : foods) {
            titles.add(food.getTitle());
        }
        return titles;
    }

    @Test
    public void parseDataPairsStepsWithPicturesAndDropsStepNumbers() {
        Food food = new Food();
        // Three step segments and two pictures give two details paired in order, so detail 1 is
        // "步骤1：洗净" with its prefix removed, paired with b.png. The third segment, with no picture,
        // is left out, and a two-digit prefix such as 步骤12 is removed too.
        food.setStep("原料*步骤1：洗净*步骤12：蒸熟");
        food.setImg("a.png*b.png");
        food.parseData();
        assertEquals(2, food.getDetails().size());
        assertEquals("洗净", food.getDetails().get(1).getStep());
        assertEquals("b.png", food.getDetails().get(1).getImgUrl());

        Food noPictures = new Food();
        noPictures.setStep("步骤1：洗净");
        // With no picture string at all, parseData builds no detail list and leaves it null.
        noPictures.parseData();
        assertNull(noPictures.getDetails());

        RecomFood recomFood = new RecomFood();
        // Here it is two steps and three pictures, and again two details come out, so the count
        // follows the shorter list in both cases.
        recomFood.setStep("步骤1：洗净*步骤2：蒸熟");
        recomFood.setStep_img("a.png*b.png*c.png");
        recomFood.setRecommend("推荐：梨*白菜");
        recomFood.parseData();
        assertEquals("蒸熟", recomFood.getDetails().get(1).getStep());
        assertEquals(2, recomFood.getDetails().size());
        assertEquals("推荐：梨 白菜", recomFood.getRecommend());
    }

    @Test
    public void repositoryFiltersByCategoryAndSearchesTitles() {
        FoodRepository repository = FoodRepository.getInstance();
        repository.loadFoods();
        // Category 3 keeps the source order of its recipes.
        assertEquals(Arrays.asList("菠菜米粥", "胡萝卜肉末粥"), titles(repository.getFoodsByCategory(3)));
        // Search matches a part of the title: both titles containing 胡萝卜 come back, across
        // categories.
        assertEquals(Arrays.asList("胡萝卜泥", "胡萝卜肉末粥"), titles(repository.searchFoods("胡萝卜")));
        assertEquals(0, repository.searchFoods("蛋糕").size());
        // Menu labels are looked up by category; 12 gives "2岁", while 18 has no entry and gives
        // "".
        assertEquals("2岁", repository.getMenuContent(12));
        assertEquals("", repository.getMenuContent(18));
    }

    @Test
    public void unknownRecommendationTypeFallsBackToTypeOne() {
        FoodRepository repository = FoodRepository.getInstance();
        repository.loadRecomFoods();
        // For each of types 1 to 5, every food in the list has that type as its category.
        for (int type = 1; type <= 5; type++) {
            for (RecomFood food : repository.getRecomFoodList(type)) {
                assertEquals(type, food.getCategory());
            }
        }
        assertEquals(2, repository.getRecomFoodList(1).size());
        // Type 9 is unknown and gets the very same list object as type 1, and the same title.
        assertSame(repository.getRecomFoodList(1), repository.getRecomFoodList(9));
        assertEquals("宝宝腹泻食谱大全", repository.getCategoryTitle(5));
        assertEquals(repository.getCategoryTitle(1), repository.getCategoryTitle(9));
    }
}
