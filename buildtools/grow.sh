#!/usr/bin/env bash
# Grows the built set: every file that compiles together with the rest comes into the build.
# Rewrites the waiting part of not-built.txt (the part above the "left out" marker); the files below
# the marker stay out. Run from the project's root: bash buildtools/grow.sh
set -uo pipefail
cd "$(dirname "$0")/.."
MARK='# --- left out of the build (see README) ---'
MVN=(mvn -o -q -Dkotlin.compiler.daemon=false)
tmp=$(mktemp -d)
header() { sed -n '1,/^[^#]/p' not-built.txt | grep '^#' | grep -vF "$MARK"; }
leftout() { sed -n "/^$MARK\$/,\$p" not-built.txt | tail -n +2; }
waiting() { sed -n "1,/^$MARK\$/p" not-built.txt | grep -v '^#' | grep -v '^$'; }
header > "$tmp/header"; leftout > "$tmp/leftout"
write() { { cat "$tmp/header"; sort -u "$1"; echo "$MARK"; cat "$tmp/leftout"; } > not-built.txt; }
errfiles() { sed 's/\x1b\[[0-9;]*m//g' "$1" | grep -oE "target/sources/[^:]+\.(kt|java)" | sed 's|target/sources/||' | sort -u; }
prune() {
  for i in $(seq 1 40); do
    "${MVN[@]}" compile > "$tmp/log" 2>&1 && return 0
    errfiles "$tmp/log" > "$tmp/err"
    [ -s "$tmp/err" ] || { tail -40 "$tmp/log"; return 1; }
    echo "  round $i: $(wc -l < "$tmp/err") files out"
    waiting > "$tmp/w"; cat "$tmp/err" >> "$tmp/w"; write "$tmp/w"
  done
  return 1
}
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$tmp/all"
waiting | sort -u > "$tmp/before"
echo "built before: $(( $(wc -l < "$tmp/all") - $(wc -l < "$tmp/before") - $(wc -l < "$tmp/leftout") ))"
# A: everything that has no error of its own under -Dall.sources, then prune
: > "$tmp/empty"; write "$tmp/empty"
"${MVN[@]}" -Dall.sources=true compile > "$tmp/all.log" 2>&1
{ errfiles "$tmp/all.log"; cat "$tmp/leftout"; } | sort -u | comm -23 - <(sort -u "$tmp/leftout") > "$tmp/w"
write "$tmp/w"; prune || exit 1
waiting | sort -u > "$tmp/a"
# B: the files built before come back in, then prune again
comm -12 "$tmp/a" "$tmp/before" > "$tmp/w"; write "$tmp/w"; prune || exit 1
waiting | sort -u > "$tmp/b"
if [ "$(wc -l < "$tmp/b")" -gt "$(wc -l < "$tmp/a")" ]; then write "$tmp/a"; prune || exit 1; fi
echo "built now: $(( $(wc -l < "$tmp/all") - $(waiting | wc -l) - $(wc -l < "$tmp/leftout") ))"
echo "left the build: $(waiting | sort -u | comm -13 "$tmp/before" - | tr '\n' ' ')"
rm -rf "$tmp"
