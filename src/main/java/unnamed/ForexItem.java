package unnamed;

/**
 * One currency row of the forex list: the currency and its buying and selling rates as sent.
 */
public class ForexItem {
    public String currency;
    public String buy;
    public String sell;
}
