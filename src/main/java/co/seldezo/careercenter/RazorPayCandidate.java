package co.seldezo.careercenter;

/**
 * The payment screen RegPlanPaperCandidateActivity opens: RazorPay for a candidate's purchase
 * (the form passes the payer as the extras firstname, email and mobileNo).
 */
public class RazorPayCandidate extends RazorPay {
}
