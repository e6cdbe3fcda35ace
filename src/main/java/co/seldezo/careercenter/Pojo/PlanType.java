package co.seldezo.careercenter.Pojo;

/**
 * A candidate plan type: its id (PlanType), name, date and flag.
 */
public class PlanType {

	private String planType, name, date, flag;

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
