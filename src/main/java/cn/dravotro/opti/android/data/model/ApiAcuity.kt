package cn.dravotro.opti.android.data.model

// ── Eye exam data ─────────────────────────────────────────────────────────────
data class ApiAcuity(val suggested: ApiAcuityUnit?, val current: ApiAcuityUnit?)
