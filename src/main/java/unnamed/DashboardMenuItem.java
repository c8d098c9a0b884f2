package unnamed;

/**
 * One cell of the dashboard's menu grid, as DashboardAdapter binds it: icon, title, offer text and
 * badge text.
 */
public class DashboardMenuItem {
    public int iconRes;
    public String title;
    public String offer;
    public String badge;

    public DashboardMenuItem(int iconRes, String title, String offer, String badge) {
        this.iconRes = iconRes;
        this.title = title;
        this.offer = offer;
        this.badge = badge;
    }
}
