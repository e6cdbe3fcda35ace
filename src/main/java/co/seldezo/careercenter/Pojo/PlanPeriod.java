package co.seldezo.careercenter.Pojo;

/**
 * A registration period: id and name (the plan name is only read for logging).
 */
public class PlanPeriod {

	private String periodId, periodName, planName;

	public String getPeriodId() {
		return periodId;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public String getPlanName() {
		return planName;
	}
}
