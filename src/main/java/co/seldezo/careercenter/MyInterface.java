package co.seldezo.careercenter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit calls of the app (base URL in ApiClient).
 */
public interface MyInterface {
    /** The published app versions; element 1 is this app's record. */
    @GET("api/AppVersionGetByAll")
    Call<ArrayList<VersionApp>> checkVersion();
}
