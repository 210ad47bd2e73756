/*
 * Groups pictures into a named folder with a checked flag; pictures are added one at a time
 * through addAlbumFile.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DCPictureFolderModel {
    @SerializedName("album_files")
    private ArrayList<DCPictureModel> albumFiles;
    @SerializedName("name")
    private String name;
    @SerializedName("checked")
    private Boolean checked;

    public ArrayList<DCPictureModel> getAlbumFiles() {
        return albumFiles;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void addAlbumFile(DCPictureModel file) {
        // Creates the list on the first add, so a folder built empty or parsed without album_files
        // still accepts files; until then getAlbumFiles returns null.
        if (albumFiles == null) {
            albumFiles = new ArrayList<>();
        }
        albumFiles.add(file);
    }
}
