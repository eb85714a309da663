/*
 * Builds MafPayDataSource objects from four providers: the SDK configuration, two APIEndpoints
 * sources and a String BehaviorSubject used for auth. get() pulls a value from every provider on
 * each call and passes them to newInstance. Whether data sources share endpoints or subjects
 * therefore depends only on how those providers cache. create and newInstance let callers obtain
 * the factory or a data source without calling the constructor.
 */
package com.quaritro.mafpay.data;

import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;

import javax.inject.Provider;

import io.reactivex.subjects.BehaviorSubject;

public final class MafPayDataSource_Factory implements Provider {
  private final Provider<MafPaySdkConfiguration> configurationProvider;

  private final Provider<APIEndpoints> apiEndpointsProvider;

  private final Provider<APIEndpoints> altApiEndpointsProvider;

  private final Provider<BehaviorSubject<String>> authSubjectProvider;

  public MafPayDataSource_Factory(Provider<MafPaySdkConfiguration> configurationProvider,
      Provider<APIEndpoints> apiEndpointsProvider, Provider<APIEndpoints> altApiEndpointsProvider,
      Provider<BehaviorSubject<String>> authSubjectProvider) {
    this.configurationProvider = configurationProvider;
    this.apiEndpointsProvider = apiEndpointsProvider;
    this.altApiEndpointsProvider = altApiEndpointsProvider;
    this.authSubjectProvider = authSubjectProvider;
  }

  @Override
  public MafPayDataSource get() {
    // Both endpoint providers have the same type, so swapping them would still compile. Keep
    // apiEndpoints before altApiEndpoints, as the data source constructor expects.
    return newInstance(configurationProvider.get(), apiEndpointsProvider.get(), altApiEndpointsProvider.get(), authSubjectProvider.get());
  }

  public static MafPayDataSource_Factory create(Provider<MafPaySdkConfiguration> configurationProvider,
      Provider<APIEndpoints> apiEndpointsProvider, Provider<APIEndpoints> altApiEndpointsProvider,
      Provider<BehaviorSubject<String>> authSubjectProvider) {
    return new MafPayDataSource_Factory(configurationProvider, apiEndpointsProvider, altApiEndpointsProvider, authSubjectProvider);
  }

  public static MafPayDataSource newInstance(MafPaySdkConfiguration configuration,
      APIEndpoints apiEndpoints, APIEndpoints altApiEndpoints,
      BehaviorSubject<String> authSubject) {
    return new MafPayDataSource(configuration, apiEndpoints, altApiEndpoints, authSubject);
  }
}
