/*
 * Mutable holder of six public String fields with a no-argument constructor.
 */
package unnamed;

public class StringHolder {
    public String name, token, secret, label, value, url;

    public StringHolder() {
        this.token=token;
        this.secret=secret;
        this.label=label;
        this.value=value;
    }
}
