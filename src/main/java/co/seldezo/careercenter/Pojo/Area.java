package co.seldezo.careercenter.Pojo;

/**
 * An area of a city: id and name, as the area lists of the server give them.
 */
public class Area {

	private String areaId, areaName;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
