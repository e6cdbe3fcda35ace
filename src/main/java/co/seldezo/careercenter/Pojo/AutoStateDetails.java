package co.seldezo.careercenter.Pojo;

/**
 * A state in the state spinners: id and name.
 */
public class AutoStateDetails {

	private String stateid, statename;

	public String getStateid() {
		return stateid;
	}

	public void setStateid(String stateid) {
		this.stateid = stateid;
	}

	public String getStatename() {
		return statename;
	}

	public void setStatename(String statename) {
		this.statename = statename;
	}
}
