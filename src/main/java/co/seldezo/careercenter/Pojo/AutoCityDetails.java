package co.seldezo.careercenter.Pojo;

/**
 * A city offered by the city suggestions: id, name and city type ("Metro" or "Non-Metro").
 */
public class AutoCityDetails {

	private String cityId, cityName, cityType;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityType() {
		return cityType;
	}

	public void setCityType(String cityType) {
		this.cityType = cityType;
	}
}
