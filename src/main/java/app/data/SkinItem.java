package app.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One row of the skins table; travels to the preview as a Serializable extra.
 */
@Entity(tableName = "skins")
public class SkinItem implements Serializable {
    @PrimaryKey
    public int id;
    public String fileName;
    public String imageUrl;
    public boolean favorite;
}
