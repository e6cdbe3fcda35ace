package co.seldezo.careercenter;

import com.google.gson.annotations.SerializedName;

/**
 * One published app version: Name is the version code as text, MustRequired "true" when the
 * update is forced.
 */
public class VersionApp {
    @SerializedName("Name")
    private String name;
    @SerializedName("MustRequired")
    private String mustRequired;

    public String getName() {
        return name;
    }

    public String getMustRequired() {
        return mustRequired;
    }
}
