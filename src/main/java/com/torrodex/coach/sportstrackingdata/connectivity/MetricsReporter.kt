package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository

// The pause use case of the tour live display: the venture state is set through this repository.
class MetricsReporter(val repository: LocalVentureRepository)
