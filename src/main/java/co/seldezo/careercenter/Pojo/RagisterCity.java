package co.seldezo.careercenter.Pojo;

/**
 * A city of the registration city list: id and name.
 */
public class RagisterCity {

	private String cityId, cityName;

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
