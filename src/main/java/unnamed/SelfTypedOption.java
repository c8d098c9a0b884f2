package unnamed;

/**
 * Adds nothing to BaseOptions; it is typed with itself.
 */
public class SelfTypedOption extends BaseOptions<SelfTypedOption> {
}
