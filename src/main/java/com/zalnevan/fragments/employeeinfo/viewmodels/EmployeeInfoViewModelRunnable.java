package com.zalnevan.fragments.employeeinfo.viewmodels;

public final class EmployeeInfoViewModelRunnable implements io.reactivex.functions.Action {
    public final int action; // 동작을 식별하기 위한 정수형 변수
    public final EmployeeInfoViewModel viewModel; // 실제로 동작을 수행할 EmployeeInfoViewModel 객체

    // 생성자: 액션과 ViewModel을 초기화합니다.
    public EmployeeInfoViewModelRunnable(EmployeeInfoViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {

        // 액션에 따라 다른 동작을 수행합니다.
        switch (this.action) {
            // Only action 0 calls hideLoadingAfterProfileSave. Any other value calls
            // hideLoadingAfterSave, so a new action needs its own case above default.
            case 0:
                EmployeeInfoViewModel.hideLoadingAfterProfileSave(this.viewModel);
                return;
            default:
                EmployeeInfoViewModel.hideLoadingAfterSave(this.viewModel);
                return;
        }
    }
}
