package co.seldezo.careercenter;

/**
 * The payment screen EditCandEmpCandidateList opens: RazorPay for a candidate's purchase.
 */
public class PaidRegistrationActivity extends RazorPay {
}
