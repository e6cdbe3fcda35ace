package co.seldezo.careercenter.Pojo;

/**
 * A district (id and name); the district spinner shows it by its name.
 */
public class District {

	private String distId, distName;

	public String getDistId() {
		return distId;
	}

	public void setDistId(String distId) {
		this.distId = distId;
	}

	public String getDistName() {
		return distName;
	}

	public void setDistName(String distName) {
		this.distName = distName;
	}

	@Override
	public String toString() {
		return distName;
	}
}
