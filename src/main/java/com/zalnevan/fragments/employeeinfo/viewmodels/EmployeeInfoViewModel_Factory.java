package com.zalnevan.fragments.employeeinfo.viewmodels;

import javax.inject.Provider;

import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.employeeinfo.datasources.EmployeeInfoRepository;

// EmployeeInfoViewModel_Factory 클래스 정의
@SuppressWarnings({
    "unchecked", "rawtypes" }) // 경고 메시지를 무시합니다.
public final class EmployeeInfoViewModel_Factory implements Provider<EmployeeInfoViewModel> {
  // 필요한 의존성을 나타내는 필드 선언
  private final Provider<EmployeeInfoRepository> repositoryProvider;
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
  private final Provider<EventLogger> eventLoggerProvider;

  // Only stores the providers. None of them is queried until get() runs.
  public EmployeeInfoViewModel_Factory(Provider<EmployeeInfoRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // 필드 초기화
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  // get 메서드 오버라이딩하여 EmployeeInfoViewModel 객체 생성 및 반환
  @Override
  public EmployeeInfoViewModel get() {
    // Providers are queried in constructor-argument order, repository first, and a new
    // EmployeeInfoViewModel is built on every call. If one provider throws, no view model is
    // created.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get(), eventLoggerProvider.get());
  }

  // 정적 팩토리 메서드 create 정의
  public static EmployeeInfoViewModel_Factory create(
      Provider<EmployeeInfoRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // EmployeeInfoViewModel_Factory 객체 생성 및 반환
    return new EmployeeInfoViewModel_Factory(repositoryProvider, baseSchedulerProvider, eventLoggerProvider);
  }

  // 정적 팩토리 메서드 newInstance 정의 -> EmployeeInfoViewModel 객체 생성
  public static EmployeeInfoViewModel newInstance(EmployeeInfoRepository repository,
                                                  BaseSchedulerProvider baseSchedulerProvider,
                                                  EventLogger eventLogger) {
    // EmployeeInfoViewModel 객체 생성 및 반환
    return new EmployeeInfoViewModel(repository, baseSchedulerProvider, eventLogger);
  }
}
