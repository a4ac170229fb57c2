package com.zalnevan.fragments.employeeinfo.viewmodels;

import android.view.View;

public final class EmployeeInfoContactDetailClickListener implements View.OnClickListener {
    public final int action; // 클릭 동작을 식별하기 위한 정수형 변수
    public final EmployeeInfoContactDetailViewModel viewModel; // 클릭 리스너와 연관된 EmployeeInfoContactDetailViewModel 객체

    // 생성자를 정의합니다. 클릭 동작과 ViewModel을 초기화합니다.
    public EmployeeInfoContactDetailClickListener(EmployeeInfoContactDetailViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {

        // 클릭 동작에 따라 다른 메서드를 호출합니다.
        switch (this.action) {
            // Only action 0 reaches onAddressClicked. Every other value, including negatives,
            // falls to onTypeClicked, so a new action needs its own case above default.
            case 0:
                EmployeeInfoContactDetailViewModel.onAddressClicked(this.viewModel, view); // 클릭 이벤트를 ViewModel에 전달합니다.
                return;
            default:
                EmployeeInfoContactDetailViewModel.onTypeClicked(this.viewModel, view); // 클릭 이벤트를 ViewModel에 전달합니다.
                return;
        }
    }
}
