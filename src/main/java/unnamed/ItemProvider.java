package unnamed;

/** The view that owns a list's rows. */
public interface ItemProvider {
}
