package dordevio.com.babyfood.entity;

/**
 * One entry of the drawer menu: an age category and its label.
 */
public class Menu {
    private int category;
    private String content;

    /**
     * Nothing here checks the values, so a null label is kept as null.
     */
    public Menu(int category, String content) {
        this.category = category;
        this.content = content;
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }
}
