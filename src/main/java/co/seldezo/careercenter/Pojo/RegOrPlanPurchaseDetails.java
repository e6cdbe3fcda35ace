/*
 * Carries a purchase choice as four Strings: a regOrPlan value, a plan type id and name, and a
 * status.
 */
package co.seldezo.careercenter.Pojo;

/**
 * <h>RegOrPlanPurchaseDetails</h>
 *
 * A pojo class that holds the reg OR planPurchase details
 *
 */
public class RegOrPlanPurchaseDetails {
	/**
	 * The plan type id and name are stored independently, so nothing keeps them in step if only
	 * one is updated.
	 */
	private String regOrPlan, planTypeId, planTypeName,status;

	public String getPlanTypeId() {
		return planTypeId;
	}

	public void setPlanTypeId(String planTypeId) {
		this.planTypeId = planTypeId;
	}

	public String getRegOrPlan() {
		return regOrPlan;
	}

	public void setRegOrPlan(String regOrPlan) {
		this.regOrPlan = regOrPlan;
	}

	public String getPlanTypeName() {
		return planTypeName;
	}

	public void setPlanTypeName(String planTypeName) {
		this.planTypeName = planTypeName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
