/*
 * Wraps a list of RecomFood entries under the field name RECORDS. The setter stores the list and
 * the getter returns it as given.
 */
package dordevio.com.babyfood.entity;

import java.util.List;

public class RecomFoodRecord {
    /**
     * 推荐食材列表。
     */
    private List<RecomFood> RECORDS;

    public List<RecomFood> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RecomFood> RECORDS) {
        this.RECORDS = RECORDS;
    }
}
