package unnamed;

/**
 * One cell of the dashboard's menu grid, as DashboardAdapter binds it: icon, title, badge text and
 * offer text. The offer is empty for an unsaved preference; the adapter reads it only when
 * session data exists.
 */
public class DashboardMenuItem {
    public int iconRes;
    public String title;
    public String offer;
    public String badge;

    public DashboardMenuItem(int iconRes, String title, String badge, String offer) {
        this.iconRes = iconRes;
        this.title = title;
        this.badge = badge;
        this.offer = offer;
    }
}
