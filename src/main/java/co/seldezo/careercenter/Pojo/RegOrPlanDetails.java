/*
 * Holds a registration or plan record as nine plain String fields, among them status, plan type,
 * the two period values, amount, and start and end dates. No field is parsed, so amounts and dates
 * stay as text, and nothing checks that endDate follows startdate.
 */
package co.seldezo.careercenter.Pojo;

/**
 * <h>RegOrPlanDetails</h>
 * The pojo class that holds registration or plan details.
 */
public class RegOrPlanDetails {
	/**
	 * regiOrPlan and regOrPlan are separate fields with their own accessors; setting one leaves
	 * the other unchanged, so callers must read the same one they wrote.
	 */
	private String regiOrPlan, status, regOrPlan, planType, registrationPeriod, planPeriod, amount, startdate, endDate;

	public String getRegiOrPlan() {
		return regiOrPlan;
	}

	public void setRegiOrPlan(String regiOrPlan) {
		this.regiOrPlan = regiOrPlan;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRegOrPlan() {
		return regOrPlan;
	}

	public void setRegOrPlan(String regOrPlan) {
		this.regOrPlan = regOrPlan;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getRegistrationPeriod() {
		return registrationPeriod;
	}

	public void setRegistrationPeriod(String registrationPeriod) {
		this.registrationPeriod = registrationPeriod;
	}

	public String getPlanPeriod() {
		return planPeriod;
	}

	public void setPlanPeriod(String planPeriod) {
		this.planPeriod = planPeriod;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}
