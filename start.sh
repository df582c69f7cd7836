#!/usr/bin/env bash
# Starts the program under Robolectric (README): bash start.sh [deep link]
# Writes target/start/screen.png and prints the visible texts.
set -euo pipefail
cd "$(dirname "$0")"
args=(-q -Dkotlin.compiler.daemon=false -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false)
[ $# -gt 0 ] && args+=("-Ddeeplink=$1")
mvn "${args[@]}" test
cat target/start/texts.txt
echo "screen: target/start/screen.png"
