package unnamed;

/**
 * One plan in SamuhPaymentDeatils' grid: the price text, the plan's name (its first token, also
 * sent as the plan id) and its description.
 */
public class PlanItem {
    public String amount;
    public String title;
    public String description;

    public PlanItem(String amount, String title, String description) {
        this.amount = amount;
        this.title = title;
        this.description = description;
    }
}
