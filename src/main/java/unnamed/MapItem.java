package unnamed;

/**
 * One row of MapActivity's location list: the numbered name and the address line under it.
 */
public class MapItem {
    public String title;
    public String snippet;

    public MapItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }
}
