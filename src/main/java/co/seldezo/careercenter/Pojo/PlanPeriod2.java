package co.seldezo.careercenter.Pojo;

/**
 * A plan period of a candidate plan: id and name.
 */
public class PlanPeriod2 {

	private String periodId, periodName;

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
}
