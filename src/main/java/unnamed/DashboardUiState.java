/*
 * Immutable snapshot of a dashboard screen: for each data area (system info, pools, metrics,
 * history, pool details, disk details, alerts, apps, general settings, network, boot, services) it
 * holds the loaded data, a loading flag and an error text, plus sets of ids with actions in flight
 * and a signed-out flag. New states are made from old ones with copy$default, which takes a
 * replacement for every field and two bit masks choosing which fields are carried over from the
 * old state instead. equals, hashCode and toString each cover every field in declaration order, so
 * states built from equal values compare equal and hash alike.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DashboardUiState {
    /**
     * May be null: hashCode maps a null systemInfo to 0 and equals compares it through
     * Objects.equals.
     */
    public final SystemInfo systemInfo;
    public final boolean isLoadingSystemInfo;
    /**
     * This and the other String error fields may be null; each then contributes 0 to hashCode.
     */
    public final String systemInfoError;
    public final boolean systemInfoLocalServerUnreachable;
    /**
     * Must be non-null: hashCode calls pools.hashCode() with no null check, so a null list makes
     * hashCode throw NullPointerException even though equals would accept it.
     */
    public final List pools;
    public final boolean isLoadingPools;
    public final String poolsError;
    public final LiveMetrics liveMetrics;
    public final String liveMetricsError;
    /**
     * Boxed so it can be null; Objects.equals compares it by value, so two separately boxed equal
     * timestamps still make states equal.
     */
    public final Long lastUpdatedAtMillis;
    public final MetricsHistory metricsHistory;
    public final boolean isLoadingHistory;
    public final String historyError;
    public final CpuPageHistory cpuPageHistory;
    public final boolean isLoadingCpuPageHistory;
    public final String cpuPageHistoryError;
    /**
     * poolDetails, loadingPoolDetailIds and poolDetailErrors are each hashed without a null check,
     * so all three must be non-null.
     */
    public final Map poolDetails;
    public final Set loadingPoolDetailIds;
    public final Map poolDetailErrors;
    /**
     * Unlike pools, this list may be null, because hashCode null-checks it.
     */
    public final List poolDiskDetails;
    public final boolean isLoadingPoolDiskDetails;
    public final String poolDiskDetailsError;
    /**
     * Must be non-null, as must dismissingAlertIds, since hashCode reads both directly.
     */
    public final List alerts;
    public final boolean isLoadingAlerts;
    public final String alertsError;
    public final Set dismissingAlertIds;
    /**
     * apps, updatingAppIds, switchingAppIds and appActionErrors are all hashed without a null
     * check and must be non-null.
     */
    public final List apps;
    public final boolean isLoadingApps;
    public final String appsError;
    /**
     * copy$default only accepts LinkedHashSet replacements for these sets, so a set passed through
     * it iterates in insertion order.
     */
    public final Set updatingAppIds;
    public final Set switchingAppIds;
    public final Map appActionErrors;
    public final SystemConfig systemGeneral;
    public final boolean isLoadingSystemGeneral;
    public final String systemGeneralError;
    public final NetworkInfo networkInfo;
    public final boolean isLoadingNetworkInfo;
    public final String networkInfoError;
    public final BootInfo bootInfo;
    public final boolean isLoadingBootInfo;
    public final String bootInfoError;
    /**
     * May be null, unlike serviceSaveErrors, which hashCode reads directly and which must
     * therefore be non-null.
     */
    public final List services;
    public final boolean isLoadingServices;
    public final String servicesError;
    public final boolean isSavingServices;
    public final List serviceSaveErrors;
    /**
     * Folded in last in hashCode, added without a final multiply by 31.
     */
    public final boolean signedOut;

    /**
     * Stores each argument as given, with no copying and no checks; collections are kept by
     * reference, so a set or map the caller mutates afterwards changes this state and its hash.
     */
    public DashboardUiState(SystemInfo systemInfo, boolean isLoadingSystemInfo, String systemInfoError, boolean systemInfoLocalServerUnreachable, List pools, boolean isLoadingPools, String poolsError, LiveMetrics liveMetrics, String liveMetricsError, Long lastUpdatedAtMillis, MetricsHistory metricsHistory, boolean isLoadingHistory, String historyError, CpuPageHistory cpuPageHistory, boolean isLoadingCpuPageHistory, String cpuPageHistoryError, Map poolDetails, Set loadingPoolDetailIds, Map poolDetailErrors, List poolDiskDetails, boolean isLoadingPoolDiskDetails, String poolDiskDetailsError, List alerts, boolean isLoadingAlerts, String alertsError, Set dismissingAlertIds, List apps, boolean isLoadingApps, String appsError, Set updatingAppIds, Set switchingAppIds, Map appActionErrors, SystemConfig systemGeneral, boolean isLoadingSystemGeneral, String systemGeneralError, NetworkInfo networkInfo, boolean isLoadingNetworkInfo, String networkInfoError, BootInfo bootInfo, boolean isLoadingBootInfo, String bootInfoError, List services, boolean isLoadingServices, String servicesError, boolean isSavingServices, List serviceSaveErrors, boolean signedOut) {
        this.systemInfo = systemInfo;
        this.isLoadingSystemInfo = isLoadingSystemInfo;
        this.systemInfoError = systemInfoError;
        this.systemInfoLocalServerUnreachable = systemInfoLocalServerUnreachable;
        this.pools = pools;
        this.isLoadingPools = isLoadingPools;
        this.poolsError = poolsError;
        this.liveMetrics = liveMetrics;
        this.liveMetricsError = liveMetricsError;
        this.lastUpdatedAtMillis = lastUpdatedAtMillis;
        this.metricsHistory = metricsHistory;
        this.isLoadingHistory = isLoadingHistory;
        this.historyError = historyError;
        this.cpuPageHistory = cpuPageHistory;
        this.isLoadingCpuPageHistory = isLoadingCpuPageHistory;
        this.cpuPageHistoryError = cpuPageHistoryError;
        this.poolDetails = poolDetails;
        this.loadingPoolDetailIds = loadingPoolDetailIds;
        this.poolDetailErrors = poolDetailErrors;
        this.poolDiskDetails = poolDiskDetails;
        this.isLoadingPoolDiskDetails = isLoadingPoolDiskDetails;
        this.poolDiskDetailsError = poolDiskDetailsError;
        this.alerts = alerts;
        this.isLoadingAlerts = isLoadingAlerts;
        this.alertsError = alertsError;
        this.dismissingAlertIds = dismissingAlertIds;
        this.apps = apps;
        this.isLoadingApps = isLoadingApps;
        this.appsError = appsError;
        this.updatingAppIds = updatingAppIds;
        this.switchingAppIds = switchingAppIds;
        this.appActionErrors = appActionErrors;
        this.systemGeneral = systemGeneral;
        this.isLoadingSystemGeneral = isLoadingSystemGeneral;
        this.systemGeneralError = systemGeneralError;
        this.networkInfo = networkInfo;
        this.isLoadingNetworkInfo = isLoadingNetworkInfo;
        this.networkInfoError = networkInfoError;
        this.bootInfo = bootInfo;
        this.isLoadingBootInfo = isLoadingBootInfo;
        this.bootInfoError = bootInfoError;
        this.services = services;
        this.isLoadingServices = isLoadingServices;
        this.servicesError = servicesError;
        this.isSavingServices = isSavingServices;
        this.serviceSaveErrors = serviceSaveErrors;
        this.signedOut = signedOut;
    }

    // Each set bit of mask/mask2 keeps the value of state.
    public static DashboardUiState copy$default(DashboardUiState state, SystemInfo systemInfo, boolean isLoadingSystemInfo, String systemInfoError, boolean systemInfoLocalServerUnreachable, List pools, boolean isLoadingPools, String poolsError, LiveMetrics liveMetrics, String liveMetricsError, Long lastUpdatedAtMillis, MetricsHistory metricsHistory, boolean isLoadingHistory, String historyError, CpuPageHistory cpuPageHistory, boolean isLoadingCpuPageHistory, String cpuPageHistoryError, Map poolDetails, LinkedHashSet loadingPoolDetailIds, Map poolDetailErrors, List poolDiskDetails, boolean isLoadingPoolDiskDetails, String poolDiskDetailsError, List alerts, boolean isLoadingAlerts, String alertsError, LinkedHashSet dismissingAlertIds, List apps, boolean isLoadingApps, String appsError, LinkedHashSet updatingAppIds, LinkedHashSet switchingAppIds, Map appActionErrors, SystemConfig systemGeneral, boolean isLoadingSystemGeneral, String systemGeneralError, NetworkInfo networkInfo, boolean isLoadingNetworkInfo, String networkInfoError, BootInfo bootInfo, boolean isLoadingBootInfo, String bootInfoError, List services, boolean isLoadingServices, String servicesError, boolean isSavingServices, List serviceSaveErrors, boolean signedOut, int mask, int mask2) {
        // Example: mask 0xFFFFFFEF with mask2 0x7FFF keeps everything except pools (bit 0x10), so
        // the result is state with only its pools list replaced; mask 0 and mask2 0 take every
        // field from the arguments.
        SystemInfo newSystemInfo = (mask & 1) != 0 ? state.systemInfo : systemInfo;
        boolean newIsLoadingSystemInfo = (mask & 2) != 0 ? state.isLoadingSystemInfo : isLoadingSystemInfo;
        String newSystemInfoError = (mask & 4) != 0 ? state.systemInfoError : systemInfoError;
        boolean newSystemInfoLocalServerUnreachable = (mask & 8) != 0 ? state.systemInfoLocalServerUnreachable : systemInfoLocalServerUnreachable;
        List newPools = (mask & 0x10) != 0 ? state.pools : pools;
        boolean newIsLoadingPools = (mask & 0x20) != 0 ? state.isLoadingPools : isLoadingPools;
        String newPoolsError = (mask & 0x40) != 0 ? state.poolsError : poolsError;
        LiveMetrics newLiveMetrics = (mask & 0x80) != 0 ? state.liveMetrics : liveMetrics;
        String newLiveMetricsError = (mask & 0x100) != 0 ? state.liveMetricsError : liveMetricsError;
        Long newLastUpdatedAtMillis = (mask & 0x200) != 0 ? state.lastUpdatedAtMillis : lastUpdatedAtMillis;
        MetricsHistory newMetricsHistory = (mask & 0x400) != 0 ? state.metricsHistory : metricsHistory;
        boolean newIsLoadingHistory = (mask & 0x800) != 0 ? state.isLoadingHistory : isLoadingHistory;
        String newHistoryError = (mask & 0x1000) != 0 ? state.historyError : historyError;
        CpuPageHistory newCpuPageHistory = (mask & 0x2000) != 0 ? state.cpuPageHistory : cpuPageHistory;
        boolean newIsLoadingCpuPageHistory = (mask & 0x4000) != 0 ? state.isLoadingCpuPageHistory : isLoadingCpuPageHistory;
        String newCpuPageHistoryError = (mask & 0x8000) != 0 ? state.cpuPageHistoryError : cpuPageHistoryError;
        Map newPoolDetails = (mask & 0x10000) != 0 ? state.poolDetails : poolDetails;
        // The set parameters are typed LinkedHashSet while the fields are Set, so a replacement
        // set must be a LinkedHashSet, whereas a kept one can be any Set.
        Set newLoadingPoolDetailIds = (mask & 0x20000) != 0 ? state.loadingPoolDetailIds : loadingPoolDetailIds;
        Map newPoolDetailErrors = (mask & 0x40000) != 0 ? state.poolDetailErrors : poolDetailErrors;
        List newPoolDiskDetails = (mask & 0x80000) != 0 ? state.poolDiskDetails : poolDiskDetails;
        boolean newIsLoadingPoolDiskDetails = (mask & 0x100000) != 0 ? state.isLoadingPoolDiskDetails : isLoadingPoolDiskDetails;
        String newPoolDiskDetailsError = (mask & 0x200000) != 0 ? state.poolDiskDetailsError : poolDiskDetailsError;
        List newAlerts = (mask & 0x400000) != 0 ? state.alerts : alerts;
        boolean newIsLoadingAlerts = (mask & 0x800000) != 0 ? state.isLoadingAlerts : isLoadingAlerts;
        String newAlertsError = (mask & 0x1000000) != 0 ? state.alertsError : alertsError;
        Set newDismissingAlertIds = (mask & 0x2000000) != 0 ? state.dismissingAlertIds : dismissingAlertIds;
        List newApps = (mask & 0x4000000) != 0 ? state.apps : apps;
        boolean newIsLoadingApps = (mask & 0x8000000) != 0 ? state.isLoadingApps : isLoadingApps;
        String newAppsError = (mask & 0x10000000) != 0 ? state.appsError : appsError;
        Set newUpdatingAppIds = (mask & 0x20000000) != 0 ? state.updatingAppIds : updatingAppIds;
        Set newSwitchingAppIds = (mask & 0x40000000) != 0 ? state.switchingAppIds : switchingAppIds;
        // 0x80000000 is the int sign bit, so any negative mask keeps appActionErrors; mask's 32
        // bits cover exactly the first 32 fields, and mask2 continues from systemGeneral.
        Map newAppActionErrors = (mask & 0x80000000) != 0 ? state.appActionErrors : appActionErrors;
        // mask2 uses its low 15 bits, 0x1 for systemGeneral up to 0x4000 for signedOut; 0x7FFF
        // keeps all of them, and higher bits have no effect.
        SystemConfig newSystemGeneral = (mask2 & 1) != 0 ? state.systemGeneral : systemGeneral;
        boolean newIsLoadingSystemGeneral = (mask2 & 2) != 0 ? state.isLoadingSystemGeneral : isLoadingSystemGeneral;
        String newSystemGeneralError = (mask2 & 4) != 0 ? state.systemGeneralError : systemGeneralError;
        NetworkInfo newNetworkInfo = (mask2 & 8) != 0 ? state.networkInfo : networkInfo;
        boolean newIsLoadingNetworkInfo = (mask2 & 0x10) != 0 ? state.isLoadingNetworkInfo : isLoadingNetworkInfo;
        String newNetworkInfoError = (mask2 & 0x20) != 0 ? state.networkInfoError : networkInfoError;
        BootInfo newBootInfo = (mask2 & 0x40) != 0 ? state.bootInfo : bootInfo;
        boolean newIsLoadingBootInfo = (mask2 & 0x80) != 0 ? state.isLoadingBootInfo : isLoadingBootInfo;
        String newBootInfoError = (mask2 & 0x100) != 0 ? state.bootInfoError : bootInfoError;
        List newServices = (mask2 & 0x200) != 0 ? state.services : services;
        boolean newIsLoadingServices = (mask2 & 0x400) != 0 ? state.isLoadingServices : isLoadingServices;
        String newServicesError = (mask2 & 0x800) != 0 ? state.servicesError : servicesError;
        boolean newIsSavingServices = (mask2 & 0x1000) != 0 ? state.isSavingServices : isSavingServices;
        List newServiceSaveErrors = (mask2 & 0x2000) != 0 ? state.serviceSaveErrors : serviceSaveErrors;
        boolean newSignedOut = (mask2 & 0x4000) != 0 ? state.signedOut : signedOut;
        // state itself is never changed; fields kept from it share the same collection objects
        // with the new instance.
        return new DashboardUiState(newSystemInfo, newIsLoadingSystemInfo, newSystemInfoError, newSystemInfoLocalServerUnreachable, newPools, newIsLoadingPools, newPoolsError, newLiveMetrics, newLiveMetricsError, newLastUpdatedAtMillis, newMetricsHistory, newIsLoadingHistory, newHistoryError, newCpuPageHistory, newIsLoadingCpuPageHistory, newCpuPageHistoryError, newPoolDetails, newLoadingPoolDetailIds, newPoolDetailErrors, newPoolDiskDetails, newIsLoadingPoolDiskDetails, newPoolDiskDetailsError, newAlerts, newIsLoadingAlerts, newAlertsError, newDismissingAlertIds, newApps, newIsLoadingApps, newAppsError, newUpdatingAppIds, newSwitchingAppIds, newAppActionErrors, newSystemGeneral, newIsLoadingSystemGeneral, newSystemGeneralError, newNetworkInfo, newIsLoadingNetworkInfo, newNetworkInfoError, newBootInfo, newIsLoadingBootInfo, newBootInfoError, newServices, newIsLoadingServices, newServicesError, newIsSavingServices, newServiceSaveErrors, newSignedOut);
    }

    /**
     * Identity short-circuits first, then the instanceof test makes null and other classes return
     * false before the cast.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardUiState)) {
            return false;
        }
        DashboardUiState state = (DashboardUiState) other;
        // Every field takes part in the comparison. Reference-typed fields go through
        // Objects.equals, which keeps null fields comparable, and primitive flags use !=.
        if (!Objects.equals(this.systemInfo, state.systemInfo) || this.isLoadingSystemInfo != state.isLoadingSystemInfo || !Objects.equals(this.systemInfoError, state.systemInfoError) || this.systemInfoLocalServerUnreachable != state.systemInfoLocalServerUnreachable || !Objects.equals(this.pools, state.pools) || this.isLoadingPools != state.isLoadingPools || !Objects.equals(this.poolsError, state.poolsError) || !Objects.equals(this.liveMetrics, state.liveMetrics) || !Objects.equals(this.liveMetricsError, state.liveMetricsError) || !Objects.equals(this.lastUpdatedAtMillis, state.lastUpdatedAtMillis) || !Objects.equals(this.metricsHistory, state.metricsHistory) || this.isLoadingHistory != state.isLoadingHistory || !Objects.equals(this.historyError, state.historyError) || !Objects.equals(this.cpuPageHistory, state.cpuPageHistory) || this.isLoadingCpuPageHistory != state.isLoadingCpuPageHistory || !Objects.equals(this.cpuPageHistoryError, state.cpuPageHistoryError) || !Objects.equals(this.poolDetails, state.poolDetails) || !Objects.equals(this.loadingPoolDetailIds, state.loadingPoolDetailIds) || !Objects.equals(this.poolDetailErrors, state.poolDetailErrors) || !Objects.equals(this.poolDiskDetails, state.poolDiskDetails) || this.isLoadingPoolDiskDetails != state.isLoadingPoolDiskDetails || !Objects.equals(this.poolDiskDetailsError, state.poolDiskDetailsError) || !Objects.equals(this.alerts, state.alerts) || this.isLoadingAlerts != state.isLoadingAlerts || !Objects.equals(this.alertsError, state.alertsError) || !Objects.equals(this.dismissingAlertIds, state.dismissingAlertIds) || !Objects.equals(this.apps, state.apps) || this.isLoadingApps != state.isLoadingApps || !Objects.equals(this.appsError, state.appsError) || !Objects.equals(this.updatingAppIds, state.updatingAppIds) || !Objects.equals(this.switchingAppIds, state.switchingAppIds) || !Objects.equals(this.appActionErrors, state.appActionErrors) || !Objects.equals(this.systemGeneral, state.systemGeneral) || this.isLoadingSystemGeneral != state.isLoadingSystemGeneral || !Objects.equals(this.systemGeneralError, state.systemGeneralError) || !Objects.equals(this.networkInfo, state.networkInfo) || this.isLoadingNetworkInfo != state.isLoadingNetworkInfo || !Objects.equals(this.networkInfoError, state.networkInfoError) || !Objects.equals(this.bootInfo, state.bootInfo) || this.isLoadingBootInfo != state.isLoadingBootInfo || !Objects.equals(this.bootInfoError, state.bootInfoError) || !Objects.equals(this.services, state.services) || this.isLoadingServices != state.isLoadingServices || !Objects.equals(this.servicesError, state.servicesError) || this.isSavingServices != state.isSavingServices || !Objects.equals(this.serviceSaveErrors, state.serviceSaveErrors) || this.signedOut != state.signedOut) {
            // The first mismatch in declaration order ends the comparison; collections compare by
            // content through their own equals, so two distinct lists with equal elements in the
            // same order match.
            return false;
        }
        return true;
    }

    /**
     * Folds fields in declaration order into one int: a reference field adds its hash (0 when
     * null) and the sum is multiplied by 31, and a boolean flag that follows is mixed in through
     * HashMixer.addBoolean with the same factor 31. Overflow wraps as ordinary int arithmetic.
     */
    @Override
    public final int hashCode() {
        SystemInfo systemInfo = this.systemInfo;
        // A null systemInfo starts the fold at 0 * 31 = 0; a systemInfo hash of 5 starts it at 155
        // before isLoadingSystemInfo is mixed in.
        int result = HashMixer.addBoolean((systemInfo == null ? 0 : systemInfo.hashCode()) * 31, 31, this.isLoadingSystemInfo);
        String systemInfoError = this.systemInfoError;
        result = HashMixer.addBoolean((result + (systemInfoError == null ? 0 : systemInfoError.hashCode())) * 31, 31, this.systemInfoLocalServerUnreachable);
        // Example: with result 10 and a pools hash of 3, this step gives (3 + 10) * 31 = 403
        // before isLoadingPools is mixed in.
        result = HashMixer.addBoolean((this.pools.hashCode() + result) * 31, 31, this.isLoadingPools);
        String poolsError = this.poolsError;
        // poolsError has no flag after it, so it takes only the plain (result + h) * 31 step, as
        // do the next three fields.
        result = (result + (poolsError == null ? 0 : poolsError.hashCode())) * 31;
        LiveMetrics liveMetrics = this.liveMetrics;
        result = (result + (liveMetrics == null ? 0 : liveMetrics.hashCode())) * 31;
        String liveMetricsError = this.liveMetricsError;
        result = (result + (liveMetricsError == null ? 0 : liveMetricsError.hashCode())) * 31;
        Long lastUpdatedAtMillis = this.lastUpdatedAtMillis;
        result = (result + (lastUpdatedAtMillis == null ? 0 : lastUpdatedAtMillis.hashCode())) * 31;
        MetricsHistory metricsHistory = this.metricsHistory;
        result = HashMixer.addBoolean((result + (metricsHistory == null ? 0 : metricsHistory.hashCode())) * 31, 31, this.isLoadingHistory);
        String historyError = this.historyError;
        result = (result + (historyError == null ? 0 : historyError.hashCode())) * 31;
        CpuPageHistory cpuPageHistory = this.cpuPageHistory;
        result = HashMixer.addBoolean((result + (cpuPageHistory == null ? 0 : cpuPageHistory.hashCode())) * 31, 31, this.isLoadingCpuPageHistory);
        String cpuPageHistoryError = this.cpuPageHistoryError;
        result = (result + (cpuPageHistoryError == null ? 0 : cpuPageHistoryError.hashCode())) * 31;
        // These three pool-detail collections are read directly, so a null in any of them throws
        // here.
        result = (this.poolDetails.hashCode() + result) * 31;
        result = (this.loadingPoolDetailIds.hashCode() + result) * 31;
        result = (this.poolDetailErrors.hashCode() + result) * 31;
        List poolDiskDetails = this.poolDiskDetails;
        result = HashMixer.addBoolean((result + (poolDiskDetails == null ? 0 : poolDiskDetails.hashCode())) * 31, 31, this.isLoadingPoolDiskDetails);
        String poolDiskDetailsError = this.poolDiskDetailsError;
        result = (result + (poolDiskDetailsError == null ? 0 : poolDiskDetailsError.hashCode())) * 31;
        result = HashMixer.addBoolean((this.alerts.hashCode() + result) * 31, 31, this.isLoadingAlerts);
        String alertsError = this.alertsError;
        result = (result + (alertsError == null ? 0 : alertsError.hashCode())) * 31;
        result = (this.dismissingAlertIds.hashCode() + result) * 31;
        result = HashMixer.addBoolean((this.apps.hashCode() + result) * 31, 31, this.isLoadingApps);
        String appsError = this.appsError;
        result = (result + (appsError == null ? 0 : appsError.hashCode())) * 31;
        result = (this.updatingAppIds.hashCode() + result) * 31;
        result = (this.switchingAppIds.hashCode() + result) * 31;
        result = (this.appActionErrors.hashCode() + result) * 31;
        SystemConfig systemGeneral = this.systemGeneral;
        result = HashMixer.addBoolean((result + (systemGeneral == null ? 0 : systemGeneral.hashCode())) * 31, 31, this.isLoadingSystemGeneral);
        String systemGeneralError = this.systemGeneralError;
        result = (result + (systemGeneralError == null ? 0 : systemGeneralError.hashCode())) * 31;
        NetworkInfo networkInfo = this.networkInfo;
        result = HashMixer.addBoolean((result + (networkInfo == null ? 0 : networkInfo.hashCode())) * 31, 31, this.isLoadingNetworkInfo);
        String networkInfoError = this.networkInfoError;
        result = (result + (networkInfoError == null ? 0 : networkInfoError.hashCode())) * 31;
        BootInfo bootInfo = this.bootInfo;
        result = HashMixer.addBoolean((result + (bootInfo == null ? 0 : bootInfo.hashCode())) * 31, 31, this.isLoadingBootInfo);
        String bootInfoError = this.bootInfoError;
        result = (result + (bootInfoError == null ? 0 : bootInfoError.hashCode())) * 31;
        List services = this.services;
        result = HashMixer.addBoolean((result + (services == null ? 0 : services.hashCode())) * 31, 31, this.isLoadingServices);
        String servicesError = this.servicesError;
        // servicesError is paired with isSavingServices, the flag that follows it in declaration
        // order.
        result = HashMixer.addBoolean((result + (servicesError == null ? 0 : servicesError.hashCode())) * 31, 31, this.isSavingServices);
        result = (this.serviceSaveErrors.hashCode() + result) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two states differing only in
        // signedOut differ in hash by exactly 6.
        return Boolean.hashCode(this.signedOut) + result;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order; nested objects and collections
        // print through their own toString, and null fields print as null.
        return "DashboardUiState(systemInfo=" + systemInfo + ", isLoadingSystemInfo=" + isLoadingSystemInfo + ", systemInfoError=" + systemInfoError + ", systemInfoLocalServerUnreachable=" + systemInfoLocalServerUnreachable + ", pools=" + pools + ", isLoadingPools=" + isLoadingPools + ", poolsError=" + poolsError + ", liveMetrics=" + liveMetrics + ", liveMetricsError=" + liveMetricsError + ", lastUpdatedAtMillis=" + lastUpdatedAtMillis + ", metricsHistory=" + metricsHistory + ", isLoadingHistory=" + isLoadingHistory + ", historyError=" + historyError + ", cpuPageHistory=" + cpuPageHistory + ", isLoadingCpuPageHistory=" + isLoadingCpuPageHistory + ", cpuPageHistoryError=" + cpuPageHistoryError + ", poolDetails=" + poolDetails + ", loadingPoolDetailIds=" + loadingPoolDetailIds + ", poolDetailErrors=" + poolDetailErrors + ", poolDiskDetails=" + poolDiskDetails + ", isLoadingPoolDiskDetails=" + isLoadingPoolDiskDetails + ", poolDiskDetailsError=" + poolDiskDetailsError + ", alerts=" + alerts + ", isLoadingAlerts=" + isLoadingAlerts + ", alertsError=" + alertsError + ", dismissingAlertIds=" + dismissingAlertIds + ", apps=" + apps + ", isLoadingApps=" + isLoadingApps + ", appsError=" + appsError + ", updatingAppIds=" + updatingAppIds + ", switchingAppIds=" + switchingAppIds + ", appActionErrors=" + appActionErrors + ", systemGeneral=" + systemGeneral + ", isLoadingSystemGeneral=" + isLoadingSystemGeneral + ", systemGeneralError=" + systemGeneralError + ", networkInfo=" + networkInfo + ", isLoadingNetworkInfo=" + isLoadingNetworkInfo + ", networkInfoError=" + networkInfoError + ", bootInfo=" + bootInfo + ", isLoadingBootInfo=" + isLoadingBootInfo + ", bootInfoError=" + bootInfoError + ", services=" + services + ", isLoadingServices=" + isLoadingServices + ", servicesError=" + servicesError + ", isSavingServices=" + isSavingServices + ", serviceSaveErrors=" + serviceSaveErrors + ", signedOut=" + signedOut + ")";
    }
}
