/*
 * Pairs an employer plan id with its name, both stored and returned as unchanged strings.
 */
package co.seldezo.careercenter.Pojo;

/**
 * An employer plan type: id and name.
 */
public class PlanTypeCompany {

	private String planId, planName;

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}
}
