/*
 * Wraps a list of Food entries under the field name RECORDS, stored and returned unchanged.
 */
package dordevio.com.babyfood.entity;

import java.util.List;

public class FoodRecord {
    /**
     * 食材列表。
     */
    private List<Food> RECORDS;

    public List<Food> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<Food> RECORDS) {
        this.RECORDS = RECORDS;
    }
}
