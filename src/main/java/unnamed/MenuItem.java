package unnamed;

/**
 * One menu row: a title with either one icon (drawer menu) or a pair of icons, the first shown
 * while the row is selected and the second otherwise (sub-menu grids).
 */
public class MenuItem {
    public String title;
    public int iconResId;
    public int selectedIcon;
    public int unselectedIcon;

    public MenuItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public MenuItem(int selectedIcon, int unselectedIcon, String title) {
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.title = title;
    }
}
