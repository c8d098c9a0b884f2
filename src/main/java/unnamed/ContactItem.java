package unnamed;

/**
 * One row of a pick list: name is the value sent on (an id or code), text is what the row shows.
 */
public class ContactItem {
    public String name;
    public String text;

    public ContactItem(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
