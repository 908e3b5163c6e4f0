package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

/** A pool's vdev groups, as pool.query reports them; every group is a list, empty when unused. */
data class TopologyDto(
    val data: List<VDevDto>,
    val log: List<VDevDto>,
    val cache: List<VDevDto>,
    val spare: List<VDevDto>,
    val special: List<VDevDto>,
    val dedup: List<VDevDto>,
)

/** One vdev: a group (type RAIDZ1, MIRROR, ...) with children, or a leaf disk. */
data class VDevDto(
    val type: String?,
    val disk: String?,
    val children: List<VDevDto>?,
    val stats: VDevStatsDto?,
)

/**
 * Every stat is nullable: a missing size or error count stays null and is kept apart from zero.
 */
data class VDevStatsDto(
    val size: Long?,
    @SerializedName("read_errors") val readErrors: Long?,
    @SerializedName("write_errors") val writeErrors: Long?,
    @SerializedName("checksum_errors") val checksumErrors: Long?,
)
