#!/usr/bin/env bash
# Starts the app under Robolectric: tools/start.sh [ActivityClass] [k=v,k=v extras] [id,id clicks]
# With no argument it opens the launcher activity. Prints each screen and saves target/screen-N.png.
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="${1:-}" -Dstart.extras="${2:-}" -Dstart.clicks="${3:-}"
