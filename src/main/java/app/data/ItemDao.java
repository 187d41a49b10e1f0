package app.data;

/**
 * Writes to the skins table; the screens read it through their own queries.
 */
public interface ItemDao {

    void update(SkinItem item);

}
